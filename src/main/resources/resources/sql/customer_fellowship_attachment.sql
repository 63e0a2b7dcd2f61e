CREATE TABLE customer_fellowship_attachment (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	fellowship_id BIGINT,
	fellowship_name VARCHAR(500),
	fellowship_att_type INT,
	fellowship_att_name VARCHAR(500),
	fellowship_att_format VARCHAR(500),
	fellowship_att_url VARCHAR(500),
	create_time DATETIME,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
