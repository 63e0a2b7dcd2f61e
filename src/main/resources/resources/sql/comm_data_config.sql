CREATE TABLE comm_data_config (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	config_name VARCHAR(255),
	config_value VARCHAR(255),
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
