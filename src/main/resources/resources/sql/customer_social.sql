CREATE TABLE customer_social (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	start_time DATE,
	end_time DATE,
	is_valid INT DEFAULT 1,
	send_site_id INT
) DEFAULT CHARSET=utf8mb4;
