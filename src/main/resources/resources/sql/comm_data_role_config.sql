CREATE TABLE comm_data_role_config (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	site_id INT,
	role_name VARCHAR(255),
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
